<template><div id="&id&" class="segmentation" :style="{width: '&canvasWidth&px'}"></div></template>
<data>segmentation_&id&: #componentContent#,</data>
