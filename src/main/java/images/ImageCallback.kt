package images

// Told whether an image was loaded into its view
typealias ImageCallback = com.squareup.picasso.Callback
