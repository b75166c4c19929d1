<template><div id="&id&" class="intermediateSplit" :style="{width: '&canvasWidth&px'}"></div></template>
<data>intermediateSplit_&id&: #componentContent#,</data>
