package cm.tt.cmmediationchina.core.`in`

// The Kotlin callers' names for the mediation interfaces in core.api.
typealias MediationManager = cm.tt.cmmediationchina.core.api.MediationManager
typealias AdListener = cm.tt.cmmediationchina.core.api.AdListener
typealias AdInfo = cm.tt.cmmediationchina.core.api.AdInfo
typealias AdPoint = cm.tt.cmmediationchina.core.api.AdPoint
typealias IMediationConfig = cm.tt.cmmediationchina.core.api.IMediationConfig
