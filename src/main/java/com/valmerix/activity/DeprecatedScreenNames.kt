package com.valmerix.activity

// The "_Depricated" names some dispatchers use for two screens: the same screens.
typealias ContentPageActivity_Depricated = ContentPageActivity
typealias SubscriptionPaymentActivity_Depricated = SubscriptionPaymentActivity
