/*
 * Five singleton callbacks that fit any (Intent) -> Unit parameter; each invoke leaves its intent
 * untouched.
 */
package com.cm.videomoney.utils

import android.content.Intent

object IntentBlocks {
    /**
     * Being an object, each block is one shared instance, passed without allocating.
     */
    object Block1 : (Intent) -> Unit {
        override fun invoke(p1: Intent) {
        }
    }

    object Block2 : (Intent) -> Unit {
        override fun invoke(p1: Intent) {

        }
    }

    object Block3 : (Intent) -> Unit {
        override fun invoke(p1: Intent) {

        }
    }

    object Block4 : (Intent) -> Unit {
        override fun invoke(p1: Intent) {

        }
    }

    object Block5 : (Intent) -> Unit {
        override fun invoke(p1: Intent) {

        }
    }
}
