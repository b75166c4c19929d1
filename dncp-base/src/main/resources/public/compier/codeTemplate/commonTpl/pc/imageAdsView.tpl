<template><div id="&id&" class="imageAds" :style="{width: '&canvasWidth&px'}"></div></template>
<data>imageAds_&id&: #componentContent#,</data>
