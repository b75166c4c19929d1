<template><div id="&id&" class="popularNavigation" :style="{width: '&canvasWidth&px'}"></div></template>
<data>popularNavigation_&id&: #componentContent#,</data>
