package com.valmerix.databinding

// The Learn tab's binding under the name the ad handlers use: the same binding.
typealias FragmentLearnNewBinding = FragmentLearnBinding
