package com.valmerix.datamodels

// A search content row under the name the search list's click handler uses: the same model.
typealias RecommendedListModel = SearchContent
