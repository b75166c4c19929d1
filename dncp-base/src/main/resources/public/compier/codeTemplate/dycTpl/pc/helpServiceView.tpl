<template><div id="&id&" class="helpService" :style="{width: '&canvasWidth&px'}"></div></template>
<data>helpService_&id&: #componentContent#,</data>
