<template><div id="&id&" class="imgTextNav" :style="{width: '&canvasWidth&px'}"></div></template>
<data>imgTextNav_&id&: #componentContent#,</data>
