package com.teltador.melnolia.appbase.biz.call

/** Marks a screen that takes part in a call flow; prompts that would interrupt it skip such screens. */
interface BizCallListener
