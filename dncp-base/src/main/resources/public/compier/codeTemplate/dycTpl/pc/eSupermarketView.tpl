<template><div id="&id&" class="eSupermarket" :style="{width: '&canvasWidth&px'}"></div></template>
<data>eSupermarket_&id&: #componentContent#,</data>
