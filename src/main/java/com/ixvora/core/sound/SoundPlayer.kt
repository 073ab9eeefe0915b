/*
 * Sound effects: load prepares them, play starts one by name.
 */
package com.ixvora.core.sound

import cm.lib.core.api.Disposable

interface SoundPlayer : Disposable {

    fun load()

    fun play(sound: String)

    companion object
}
