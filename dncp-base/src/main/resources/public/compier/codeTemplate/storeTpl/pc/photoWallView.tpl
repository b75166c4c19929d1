<template><div id="&id&" class="photoWall" :style="{width: '&canvasWidth&px'}"></div></template>
<data>photoWall_&id&: #componentContent#,</data>
