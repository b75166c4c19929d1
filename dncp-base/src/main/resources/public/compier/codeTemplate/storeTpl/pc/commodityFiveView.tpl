<template><div id="&id&" class="commodityFive" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodityFive_&id&: #componentContent#,</data>
