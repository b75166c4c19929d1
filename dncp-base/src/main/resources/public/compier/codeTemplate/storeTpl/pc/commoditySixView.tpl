<template><div id="&id&" class="commoditySix" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commoditySix_&id&: #componentContent#,</data>
