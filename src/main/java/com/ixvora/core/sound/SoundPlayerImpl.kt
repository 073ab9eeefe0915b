/*
 * Plays short effects through one SoundPool built by load, mapping each name constant to the
 * sample id SoundPool returned. load must run before play, because playLooping reads mSoundPool
 * directly and throws if it was never set. Names that were never loaded are skipped quietly.
 */
package com.ixvora.core.sound

import android.media.AudioAttributes
import android.media.SoundPool
import com.ixvora.R
import com.ixvora.core.FactoryRegistry

class SoundPlayerImpl : SoundPlayer {

    lateinit var mSoundPool: SoundPool

    private val soundIds = HashMap<String, Int>()

    override fun load() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Releasing the earlier pool lets load run again without keeping two pools; the new ids
        // overwrite the old ones under the same keys.
        if (::mSoundPool.isInitialized) {
            mSoundPool.release()
        }
        mSoundPool = SoundPool.Builder()
            .setMaxStreams(16)
            .setAudioAttributes(audioAttributes)
            .build()
        val ctx = FactoryRegistry.application
        soundIds[SOUND_BACK_REWARD] = mSoundPool.load(ctx, R.raw.sound_back_reward, 1)
        soundIds[SOUND_RESURRCETION] = mSoundPool.load(ctx, R.raw.sound_resurrection, 1)
        soundIds[SOUND_WITHDRAW_NOW] = mSoundPool.load(ctx, R.raw.sound_withdraw_now, 1)
        soundIds[SOUND_ANSWER_RIGHT] = mSoundPool.load(ctx, R.raw.sound_answer_right, 1)
        soundIds[SOUND_ANSWER_ERROR] = mSoundPool.load(ctx, R.raw.sound_answer_error, 1)
        soundIds[SOUND_REDPAK_INCOME] = mSoundPool.load(ctx, R.raw.sound_redpack_income, 1)
    }

    override fun play(sound: String) {
        playLooping(sound, false)
    }

    fun playLooping(sound: String, loop: Boolean) {
        val id = soundIds[sound]
        if (id != null) {
            // Full volume on both channels at priority 1 and normal rate; loop -1 repeats until
            // stopped, 0 plays once.
            mSoundPool.play(id, 1f, 1f, 1, if (loop) -1 else 0, 1f)
        }
    }

    companion object {
        private const val SOUND_ANSWER_ERROR = "sound_answer_error"
        private const val SOUND_BACK_REWARD = "sound_back_reward"
        private const val SOUND_RESURRCETION = "sound_resurrection"
        private const val SOUND_WITHDRAW_NOW = "sound_withdraw_now"
        private const val SOUND_ANSWER_RIGHT = "sound_answer_right"
        private const val SOUND_REDPAK_INCOME = "sound_redpack_income"
    }
}
