<template><div id="&id&" class="commodity" :style="{width: '&canvasWidth&px'}"></div></template>
<data>commodity_&id&: #componentContent#,</data>
