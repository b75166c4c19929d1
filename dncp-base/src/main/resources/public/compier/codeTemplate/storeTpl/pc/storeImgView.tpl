<template><div id="&id&" class="storeImg" :style="{width: '&canvasWidth&px'}"></div></template>
<data>storeImg_&id&: #componentContent#,</data>
