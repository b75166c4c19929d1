<template><div id="&id&" class="enterpriseStrength" :style="{width: '&canvasWidth&px'}"></div></template>
<data>enterpriseStrength_&id&: #componentContent#,</data>
