<template><div id="&id&" class="storeFloor" :style="{width: '&canvasWidth&px'}"></div></template>
<data>storeFloor_&id&: #componentContent#,</data>
