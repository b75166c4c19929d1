<template><div id="&id&" class="commodityThree" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodityThree_&id&: #componentContent#,</data>
