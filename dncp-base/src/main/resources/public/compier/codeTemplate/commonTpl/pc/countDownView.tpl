<template><div id="&id&" class="countDown" :style="{width: '&canvasWidth&px'}"></div></template>
<data>countDown_&id&: #componentContent#,</data>
