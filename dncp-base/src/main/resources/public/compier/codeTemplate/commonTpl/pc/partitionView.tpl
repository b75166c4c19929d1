<template><div id="&id&" class="partition" :style="{width: '&canvasWidth&px'}"></div></template>
<data>partition_&id&: #componentContent#,</data>
