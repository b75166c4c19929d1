<template><div id="&id&" class="dycBanner" :style="{width: '&canvasWidth&px'}"></div></template>
<data>dycBanner_&id&: #componentContent#,</data>
