<template><div id="&id&" class="commodityTwo" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodityTwo_&id&: #componentContent#,</data>
