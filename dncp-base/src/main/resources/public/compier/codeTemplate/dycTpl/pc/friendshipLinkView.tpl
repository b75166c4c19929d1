<template><div id="&id&" class="friendshipLink" :style="{width: '&canvasWidth&px'}"></div></template>
<data>friendshipLink_&id&: #componentContent#,</data>
