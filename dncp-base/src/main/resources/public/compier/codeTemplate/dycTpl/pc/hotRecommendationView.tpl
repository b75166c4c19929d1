<template><div id="&id&" class="hotRecommendation" :style="{width: '&canvasWidth&px'}"></div></template>
<data>hotRecommendation_&id&: #componentContent#,</data>
