<template><div id="&id&" class="preferredBrandNew" :style="{width: '&canvasWidth&px'}"></div></template>
<data>preferredBrandNew_&id&: #componentContent#,</data>
