<template><div id="&id&" class="classificationNavigation" :style="{width: '&canvasWidth&px'}"></div></template>
<data>classificationNavigation_&id&: #componentContent#,</data>
