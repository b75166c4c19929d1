<template><div id="&id&" class="commodityOne" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodityOne_&id&: #componentContent#,</data>
