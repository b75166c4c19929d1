<template><div id="&id&" class="channelSquare" :style="{width: '&canvasWidth&px'}"></div></template>
<data>channelSquare_&id&: #componentContent#,</data>
