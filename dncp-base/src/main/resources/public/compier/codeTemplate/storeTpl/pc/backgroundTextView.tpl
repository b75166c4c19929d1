<template><div id="&id&" class="backgroundText" :style="{width: '&canvasWidth&px'}"></div></template>
<data>backgroundText_&id&: #componentContent#,</data>
