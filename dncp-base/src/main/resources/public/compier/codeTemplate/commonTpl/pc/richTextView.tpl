<template><div id="&id&" class="rich-text" :style="{width: '&canvasWidth&px'}" v-html="richText_&id&.content"></div></template>
<style>.rich-text{overflow:hidden;word-break:break-all}</style>
<data>richText_&id&: #componentContent#,</data>
