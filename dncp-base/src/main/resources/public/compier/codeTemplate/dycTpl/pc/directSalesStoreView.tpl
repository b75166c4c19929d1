<template><div id="&id&" class="directSalesStore" :style="{width: '&canvasWidth&px'}"></div></template>
<data>directSalesStore_&id&: #componentContent#,</data>
