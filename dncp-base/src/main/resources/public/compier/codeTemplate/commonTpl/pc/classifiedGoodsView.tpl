<template><div id="&id&" class="classifiedGoods" :style="{width: '&canvasWidth&px'}"></div></template>
<data>classifiedGoods_&id&: #componentContent#,</data>
