package productphotos

import utils.FileFromPathCreator
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.fenvanix.api.communication.UserAuthorizedApiService
import org.fenvanix.api.model.addproduct.UploadProductPhotoResponse

class ProductPhotoRepository(
    adapterCreator: MapAdapterFactory,
    private val service: UserAuthorizedApiService,
    private val pathToFileConverter: FileFromPathCreator
) {
    /**
     * Created once and reused for every submit made through this repository.
     */
    private val jsonAdapter = adapterCreator.createMapAdapter()

    /**
     * Registers uploaded photos.
     *
     * @param url API url for registering photos.
     * @param submitStepFieldToPhotoUuidMap map of step field names to the UUID of the uploaded photo.
     * For fields that shouldn't be registered, value should be null.
     * For fields that should be registered, value should be the UUID of uploaded photo.
     * @param categoryUuid UUID of the product category.
     */
    fun submitPhotos(
        url: String,
        submitStepFieldToPhotoUuidMap: Map<String, String?>,
        categoryUuid: String?
    ): Completable {
        // Right-hand entries win in Map plus, so a step field named "categoryUuid" would be
        // replaced by the category. A null category is still sent as a key with a null value.
        val requestBody = submitStepFieldToPhotoUuidMap + mapOf("categoryUuid" to categoryUuid)
        val jsonBody = jsonAdapter.toJson(requestBody)
        return service.submitProductPhotos(url, jsonBody.toRequestBody("application/json".toMediaType()))
    }

    fun uploadPhoto(uploadUrl: String, photoFilePath: String): Single<String> {
        val file = pathToFileConverter.createFile(photoFilePath)
        // Every file is sent as "image/jpg" whatever its real format, in a form part named "image"
        // with the file's own name.
        val body = file.asRequestBody("image/jpg".toMediaType())
        val photoPart = MultipartBody.Part.createFormData("image", file.name, body)

        return service.uploadProductPhoto(uploadUrl, photoPart).map(UploadResponseMapper::mapToUuid)
    }

    private object UploadResponseMapper {
        fun mapToUuid(response: UploadProductPhotoResponse) = response.photoUuid
    }

    private companion object
}
