<template><div id="&id&" class="banner" :style="{width: '&canvasWidth&px'}"></div></template>
<data>banner_&id&: #componentContent#,</data>
