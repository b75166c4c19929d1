<template><div id="&id&" class="helpList" :style="{width: '&canvasWidth&px'}"></div></template>
<data>helpList_&id&: #componentContent#,</data>
