<template><div id="&id&" class="textComponent" :style="{width: '&canvasWidth&px'}"></div></template>
<data>textComponent_&id&: #componentContent#,</data>
