<template><div id="&id&" class="preferredBrand" :style="{width: '&canvasWidth&px'}"></div></template>
<data>preferredBrand_&id&: #componentContent#,</data>
