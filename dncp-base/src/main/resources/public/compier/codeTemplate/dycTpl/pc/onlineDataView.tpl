<template><div id="&id&" class="onlineData" :style="{width: '&canvasWidth&px'}"></div></template>
<data>onlineData_&id&: #componentContent#,</data>
