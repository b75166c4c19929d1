<template><div id="&id&" class="productCategory" :style="{width: '&canvasWidth&px'}"></div></template>
<data>productCategory_&id&: #componentContent#,</data>
