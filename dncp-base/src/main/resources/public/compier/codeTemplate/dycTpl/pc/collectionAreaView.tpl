<template><div id="&id&" class="collectionArea" :style="{width: '&canvasWidth&px'}"></div></template>
<data>collectionArea_&id&: #componentContent#,</data>
