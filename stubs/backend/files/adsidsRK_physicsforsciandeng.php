{"id_details":{"versioncode":"6000004","gbanner":"ca-app-pub-test/banner","ginterstitial":"ca-app-pub-test/interstitial","gnative":"ca-app-pub-test/native","gappopen":"ca-app-pub-test/appopen"}}
