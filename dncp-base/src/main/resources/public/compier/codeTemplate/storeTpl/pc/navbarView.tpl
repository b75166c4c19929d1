<template><div id="&id&" class="navbar" :style="{width: '&canvasWidth&px'}"></div></template>
<data>navbar_&id&: #componentContent#,</data>
