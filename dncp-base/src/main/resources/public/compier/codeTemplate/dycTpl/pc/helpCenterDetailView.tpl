<template><div id="&id&" class="helpCenterDetail" :style="{width: '&canvasWidth&px'}"></div></template>
<data>helpCenterDetail_&id&: #componentContent#,</data>
