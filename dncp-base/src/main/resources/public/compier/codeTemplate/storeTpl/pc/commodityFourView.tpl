<template><div id="&id&" class="commodityFour" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodityFour_&id&: #componentContent#,</data>
