<template><div id="&id&" class="hotSelling" :style="{width: '&canvasWidth&px'}"></div></template>
<data>hotSelling_&id&: #componentContent#,</data>
