<template><div id="&id&" class="newsBulletin" :style="{width: '&canvasWidth&px'}"></div></template>
<data>newsBulletin_&id&: #componentContent#,</data>
