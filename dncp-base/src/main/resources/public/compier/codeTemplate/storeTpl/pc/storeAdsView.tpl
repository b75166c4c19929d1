<template><div id="&id&" class="storeAds" :style="{width: '&canvasWidth&px'}"></div></template>
<data>storeAds_&id&: #componentContent#,</data>
