<template><div id="&id&" class="susFrame" :style="{width: '&canvasWidth&px'}"></div></template>
<data>susFrame_&id&: #componentContent#,</data>
